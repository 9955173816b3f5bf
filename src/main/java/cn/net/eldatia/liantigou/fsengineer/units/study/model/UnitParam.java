/*
 * Carries a unit's id and type plus the product fields that buildProduct turns into a ProductBean.
 */
package cn.net.eldatia.liantigou.fsengineer.units.study.model;

import android.text.TextUtils;

import cn.net.eldatia.liantigou.fsengineer.model.ProductBean;

public class UnitParam {
    public String id;
    public String type;

    public String productNo;
    public String productItemNo;
    public String productType;

    /**
     * Returns null when productNo is null or empty, so callers must check; otherwise the item
     * number and type are copied as they stand, even if empty.
     */
    public ProductBean buildProduct() {
        if (TextUtils.isEmpty(productNo))
            return null;

        ProductBean p = new ProductBean();
        p.no = productNo;
        p.item_no = productItemNo;
        p.type = productType;
        return p;
    }
}
