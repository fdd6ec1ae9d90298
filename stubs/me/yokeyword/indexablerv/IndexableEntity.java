// Stand-in for IndexableRecyclerView's IndexableEntity: the members this app calls.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the list is indexed and sorted by (e.g. a name). */
    String getFieldIndexBy();

    /** Handed the pinyin of that text, upper case, letters of other text kept. */
    void setFieldPinyinIndexBy(String pinyin);
}
