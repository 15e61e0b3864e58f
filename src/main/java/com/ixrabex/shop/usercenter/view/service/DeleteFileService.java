/*
 * Deletes the app's files through AppCleanUtils.deleteMaYaFile on the IntentService worker thread
 * and ignores what the intent contains.
 */
package com.ixrabex.shop.usercenter.view.service;

import android.app.IntentService;
import android.content.Intent;

import cn.com.quademex.utils.AppCleanUtils;

public class DeleteFileService extends IntentService {
    public DeleteFileService() {
        super("DeleteFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            AppCleanUtils.deleteMaYaFile();

        } catch (Exception e) {
            // A failure is only printed, and the service then stops as usual.
            e.printStackTrace();
        }
    }
}
