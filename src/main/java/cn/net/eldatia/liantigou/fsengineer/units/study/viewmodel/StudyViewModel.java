/*
 * Fills public fields from the Pdu.dp data provider on each load: four top-bar titles and a source
 * value read by key, then a submit queue opened for "all" whose returned path is kept. studyBase
 * is not set by load.
 */
package cn.net.eldatia.liantigou.fsengineer.units.study.viewmodel;

import cn.net.liantigou.pdu.Pdu;
import cn.net.eldatia.liantigou.fsengineer.pdu.base.ApiStructure;
import cn.net.eldatia.liantigou.fsengineer.units.study.model.StudyBaseBean;

public class StudyViewModel extends ApiStructure {

    public String vod_title;
    public String live_title;
    public String voice_title;
    public String ebook_title;
    public String source;
    public StudyBaseBean studyBase;
    public String curSubmitProgressPath;

    @Override
    public void load() {
        vod_title = Pdu.dp.get("u.study.topbar.vod_title");
        live_title = Pdu.dp.get("u.study.topbar.live_title");
        voice_title = Pdu.dp.get("u.study.topbar.voice_title");
        ebook_title = Pdu.dp.get("u.study.topbar.ebook_title");
        source = Pdu.dp.get("u.study.main.source");

        // A new queue is requested on every load call, and only its returned path string is
        // stored.
        curSubmitProgressPath = Pdu.dp.newSubmitQueue("all");
    }

}
