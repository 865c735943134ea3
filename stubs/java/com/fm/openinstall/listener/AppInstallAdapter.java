/*
 * Stand-in for the OpenInstall install-attribution SDK, which no registry serves: the callback of
 * OpenInstall.getInstall, answered on the main thread with the install's attribution data.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
