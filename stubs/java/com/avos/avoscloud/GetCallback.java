// Stand-in for the old LeanCloud SDK: the answer to a get.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
