/*
 * Builds the request for a place-detail share link. The constructor joins a fixed detail address,
 * the option's mUid and the phone info from HttpClient into one URL, stores it in a_5 under "url",
 * then calls b(false) and a(false); a(domain) returns domain.p().
 */
package com.baidu.platform.core.f;


import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.platform.base.e_2;
import app.common.text.util.StringUtils;

public class c_2 extends e_2 {
    @Override // com.baidu.platform.base.e_2
    public String a(com.baidu.platform.domain.c_2 domain) {
        return domain.p();
    }

    public c_2(PoiDetailShareURLOption poiDetailShareURLOption) {
        a(poiDetailShareURLOption);
    }

    private void a(PoiDetailShareURLOption poiDetailShareURLOption) {
        String url = StringUtils.builder(StringUtils.appendToString(StringUtils.newBuilder("http://wapmap.baidu.com/s?tn=Detail&pid="), poiDetailShareURLOption.mUid, "&smsf=3")).append(HttpClient.getPhoneInfo()).toString();
        a_5.a("url", url);
        b(false);
        a(false);
    }
}
