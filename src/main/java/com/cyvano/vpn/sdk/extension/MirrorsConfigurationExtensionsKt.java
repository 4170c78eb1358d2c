/*
 * Turns the mirrors of a MirrorsConfiguration into OkHttp URLs in their original order by mapping
 * each through HttpUrlMirrorMapper and collecting the results into a list.
 */
package com.cyvano.vpn.sdk.extension;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import network.MirrorsConfiguration;

import okhttp3.HttpUrl;

public final class MirrorsConfigurationExtensionsKt {
    public static final List<HttpUrl> toHttpUrlMirrors(MirrorsConfiguration mirrorsConfiguration) {
        return SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(mirrorsConfiguration.getMirrors()), HttpUrlMirrorMapper.INSTANCE));
    }
}
