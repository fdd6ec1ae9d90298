/*
 * Keeps in memory, per consultation id, the medicines picked for a medication guide, in one shared
 * instance that is never persisted. add skips a medicine whose id is already in the draft, and
 * remove drops every entry with that id. getList hands out a new list, so changing it leaves the
 * draft as it is. clear discards one consultation's draft.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The medication guide drafts in memory: the medicines chosen so far, per consultation.
 */
public class MedGuideMedicineRepo {
    private static final MedGuideMedicineRepo INSTANCE = new MedGuideMedicineRepo();

    private final Map<Integer, List<MedGuideMedicine>> drafts = new HashMap<>();

    public static MedGuideMedicineRepo getInstance() {
        return INSTANCE;
    }

    /** A copy of the draft, empty when there is none. */
    public List<MedGuideMedicine> getList(Integer consultId) {
        List<MedGuideMedicine> list = drafts.get(consultId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void add(Integer consultId, MedGuideMedicine medicine) {
        // Duplicate ids are ignored; adding the same medicine id twice leaves one entry.
        if (alreadyAdded(consultId, medicine.getMedicine_id())) {
            return;
        }
        List<MedGuideMedicine> list = drafts.get(consultId);
        if (list == null) {
            list = new ArrayList<>();
            drafts.put(consultId, list);
        }
        list.add(medicine);
    }

    public void remove(Integer consultId, String medicineId) {
        List<MedGuideMedicine> list = drafts.get(consultId);
        // Walks backwards so that removing index i does not shift entries still to be checked. A
        // missing draft starts at -1 and skips the loop.
        for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
            if (list.get(i).getMedicine_id().equals(medicineId)) {
                list.remove(i);
            }
        }
    }

    public boolean alreadyAdded(Integer consultId, String medicineId) {
        // Scans a copy of the draft, so a consultation with no draft reports false.
        for (MedGuideMedicine medicine : getList(consultId)) {
            if (medicine.getMedicine_id().equals(medicineId)) {
                return true;
            }
        }
        return false;
    }

    public void clear(Integer consultId) {
        drafts.remove(consultId);
    }
}
