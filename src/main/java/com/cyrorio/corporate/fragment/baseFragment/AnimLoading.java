/*
 * Loading-indicator contract: start with two names, start with none, or stop.
 */
package com.cyrorio.corporate.fragment.baseFragment;

public interface AnimLoading {

    void startAnimLoading(String coperateName, String userName);
    void stopAnimLoading();
    void startAnimLoadingEmpty();

}
