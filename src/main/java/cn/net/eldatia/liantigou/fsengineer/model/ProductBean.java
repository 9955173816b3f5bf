/*
 * A product record read from pool JSON; a sort key names its numeric sales or time field.
 */
package cn.net.eldatia.liantigou.fsengineer.model;

/**
 * 产品（题集、课程）
 */
public class ProductBean {
    public String no;
    public String item_no;
    public String type;
    public String name;
    /** 所属科目的key */
    public String subject;
    /** 排序字段：销量、上架时间 */
    public int sales;
    public long time;
}
