/*
 * Implements the vaccines service contract with an init hook that does nothing with its context.
 */
package com.velviria.name.vaccines.impl;

import android.content.Context;

import com.talvavan.service.name.vaccines.VaccinesService;

public class VaccinesServiceImpl implements VaccinesService {
    @Override
    public void init(Context context) {

    }
}
