package com.soldafen.wavencode;

public final class R {
  private R() {}
}
