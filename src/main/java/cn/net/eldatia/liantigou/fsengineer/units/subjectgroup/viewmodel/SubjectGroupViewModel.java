/*
 * Loads the subject-group page title and the group list from Pdu.dp. The list starts empty and
 * stays empty when the "p.subjectgroup" array is absent.
 */
package cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.viewmodel;

import cn.net.liantigou.pdu.Pdu;
import cn.net.eldatia.liantigou.fsengineer.model.SubjectGroupBean;
import cn.net.eldatia.liantigou.fsengineer.pdu.base.ApiStructure;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class SubjectGroupViewModel extends ApiStructure {

    public List<SubjectGroupBean> list;
    public String title;

    @Override
    public void load() {
        title = Pdu.dp.get("u.subjectgroup.topbar.title");
        list = new ArrayList<>();


        JSONArray data = Pdu.dp.getJsonArray("p.subjectgroup");
        if (data != null) {
            // fastjson maps each array element to a SubjectGroupBean, replacing the empty list.
            list = data.toJavaList(SubjectGroupBean.class);
        }

    }
}
