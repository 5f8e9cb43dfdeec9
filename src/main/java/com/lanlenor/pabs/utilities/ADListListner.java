/*
 * Callbacks that receive the parsed ad list and each rotated banner's image and link.
 */
package com.lanlenor.pabs.utilities;

import com.lanlenor.pabs.bean.AdListData;

import java.util.ArrayList;

public interface ADListListner {

    void getADList(ArrayList<AdListData> listData);

    void getADBanner(String url, String link);
}
