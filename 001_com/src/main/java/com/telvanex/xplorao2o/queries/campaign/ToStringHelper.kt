package com.telvanex.xplorao2o.queries.campaign

object ToStringHelper {
    /**
     * One step of a data-class style hash: adds the value's hash (0 for null) to the running
     * result and multiplies by the factor.
     */
    fun combineHash(value: Any?, result: Int, factor: Int): Int {
        return (result + (value?.hashCode() ?: 0)) * factor
    }
}
