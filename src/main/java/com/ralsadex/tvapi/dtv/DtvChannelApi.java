/*
 * Abstract digital TV layer placed over the shared TvChannelApi base type.
 */
package com.ralsadex.tvapi.dtv;

import com.ralsadex.tvapi.common.TvChannelApi;

public abstract class DtvChannelApi extends TvChannelApi {

    public DtvChannelApi() {

    }
}
