package com.soldafen.aacencode;

public final class R {
  private R() {}
}
