package com.cyvano.vpn.models;

public final class R {
}
