/*
 * Shows patients in an indexed list and narrows them by a text query through Android's Filter.
 * setAllDataList sets the full list. getFilter searches that list afresh on each query, and
 * clearSearchResult puts it back on screen. Matches replace the shown rows through setDatas, while
 * mAllDataList stays the source for every later search.
 */
package com.brivarex.doctor.service.mvp.ui.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The doctor's patients under their index letters. The filter keeps the patients whose name or
 * pinyin holds the query; clearing it shows the whole list again.
 */
public class PatientAdapter extends IndexableAdapter<Patient> implements Filterable {
    private final LayoutInflater mInflater;
    /**
     * Held as the reference passed to setAllDataList; it starts empty, so a search before it is
     * set finds nothing.
     */
    private List<Patient> mAllDataList = new ArrayList<>();

    public PatientAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setAllDataList(List<Patient> allDataList) {
        mAllDataList = allDataList;
    }

    /**
     * The size of the full list, not of the rows a search left shown.
     */
    public int getAllDataSize() {
        return mAllDataList.size();
    }

    public void clearSearchResult() {
        setDatas(mAllDataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The title layout's root is used as a TextView, which onBindTitleViewHolder casts and
        // fills with the index title.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_index_title, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_patient, parent, false)) {
        };
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Patient entity) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(entity.getName());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filtering runs off the main thread, as Android's Filter does, and publishResults
            // applies the result on the main thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is matched as given, while name and pinyin are lower-cased with the
                // default locale; an empty query matches every patient, since every string
                // contains it.
                String query = constraint.toString();
                List<Patient> found = new ArrayList<>();
                for (Patient patient : mAllDataList) {
                    // A missing name or pinyin counts as an empty string, which only the empty
                    // query matches.
                    String name = patient.getName() == null ? "" : patient.getName();
                    String pinyin = patient.getPinyin() == null ? "" : patient.getPinyin();
                    if (name.toLowerCase(Locale.getDefault()).contains(query)
                            || pinyin.toLowerCase(Locale.getDefault()).contains(query)) {
                        found.add(patient);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Shows the matches in the order they have in the full list.
                setDatas((List<Patient>) results.values);
            }
        };
    }
}
