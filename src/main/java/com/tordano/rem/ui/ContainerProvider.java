/*
 * Interface for a screen that supplies the ViewGroup holding its banner card.
 */
package com.tordano.rem.ui;

import android.view.ViewGroup;

/**
 * A screen that holds the banner card.
 */
public interface ContainerProvider {

    ViewGroup getContainer();
}
