/*
 * Lets the hosting activity receive the chapter id picked by a catalog item click.
 */
package com.misarex.manhua.activity.cartoon_look;

public interface FragmentSelectCataLogCallBack {

    void selectCataLogCall(String chapterId);

}
