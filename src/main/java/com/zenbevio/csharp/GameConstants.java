/*
 * Declares no fields or methods; its body is empty.
 */
package com.zenbevio.csharp;

public class GameConstants {
}
