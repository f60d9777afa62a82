package com.ralsadex.app.screenshot.vo;
parcelable ScreenRect;
