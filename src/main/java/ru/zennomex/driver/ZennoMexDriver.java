/*
 * Empty subclass that inherits all of MainApplication's behaviour unchanged.
 */
package ru.zennomex.driver;

import app.MainApplication;

public class ZennoMexDriver extends MainApplication {
    
}
