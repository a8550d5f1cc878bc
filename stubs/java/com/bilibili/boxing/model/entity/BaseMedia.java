// Stand-in for Boxing's BaseMedia: a picked file (path) with an id the caller may set.
package com.bilibili.boxing.model.entity;

import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {

    protected String mPath;
    protected String mId;

    public BaseMedia(String id, String path) {
        this.mId = id;
        this.mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }
}
