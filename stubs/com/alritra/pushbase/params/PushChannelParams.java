// Stand-in for the push service's parameter base type (the push service can't be had here).
package com.alritra.pushbase.params;

public abstract class PushChannelParams {
}
