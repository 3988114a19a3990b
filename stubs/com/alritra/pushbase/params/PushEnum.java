// Stand-in for the push service's channel enum (the push service can't be had here).
package com.alritra.pushbase.params;

public enum PushEnum {
    UPUSH
}
