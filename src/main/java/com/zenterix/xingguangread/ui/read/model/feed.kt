/*
 * Typed list of feedItem entries that adds no behaviour of its own.
 */
package com.zenterix.xingguangread.ui.read.model

class feed : ArrayList<feedItem>(){
    /**
     * Each override here only calls the ArrayList version with the same argument, so lookups and
     * removals act exactly as on a plain list.
     */
    public override fun contains(element: feedItem): Boolean {
        return super.contains(element)
    }

    public override fun indexOf(element: feedItem): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: feedItem): Int {
        return super.lastIndexOf(element)
    }

    public override fun remove(element: feedItem): Boolean {
        return super.remove(element)
    }

    public override fun removeAt(index: Int): feedItem {
        return super.removeAt(index)
    }


}
