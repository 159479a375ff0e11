package com.orhanobut.logger;

/**
 * Declares no members; f still casts its printer to g.
 */
public interface i {
}
