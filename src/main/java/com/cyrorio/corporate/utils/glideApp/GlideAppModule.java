package com.cyrorio.corporate.utils.glideApp;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty {@link com.bumptech.glide.module.AppGlideModule}; Glide's defaults are used unchanged.
 */
public class GlideAppModule extends AppGlideModule { }
