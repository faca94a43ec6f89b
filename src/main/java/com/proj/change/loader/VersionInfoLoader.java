/*
 * Asks the PATH1 version service by posting a VersionInfoOutBody whose model field carries the
 * caller's int. The caller's reactor is handed to the base load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.VersionInfoOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class VersionInfoLoader extends BasePostLoader<OutBody, InBody> {
    private static final String PATH1 = "platform.versionService.coupon";

    public void getVersionInfo(int model, RespReactor<InBody> reactor) {
        List<OutBody> bodyList = new ArrayList<>();
        VersionInfoOutBody versionInfoOutBody = new VersionInfoOutBody();
        // model is passed through unchecked, so zero and negative values go out as they are.
        versionInfoOutBody.setModel(model);
        bodyList.add(versionInfoOutBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH1);
        super.load(urlList, bodyList, reactor);
    }
}
