package com.soldafen.nwfw;

public final class R
{

	private R() { }

}
