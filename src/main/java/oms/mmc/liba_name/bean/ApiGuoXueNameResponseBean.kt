/*
 * Holds a list of ApiGuoXueNameResponseBeanItem entries. Each override only forwards to ArrayList,
 * so behaviour matches a plain ArrayList. Lookups and remove(element) compare items with the
 * data-class equals.
 */
package oms.mmc.liba_name.bean

class ApiGuoXueNameResponseBean : ArrayList<ApiGuoXueNameResponseBeanItem>() {
    override operator fun contains(element: ApiGuoXueNameResponseBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ApiGuoXueNameResponseBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ApiGuoXueNameResponseBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ApiGuoXueNameResponseBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): ApiGuoXueNameResponseBeanItem {
        return super.removeAt(index)
    }
}
