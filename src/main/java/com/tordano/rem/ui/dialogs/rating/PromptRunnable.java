/*
 * One shared, stateless Runnable whose run calls RatePrompt.showPrompt, for code that needs to
 * post or schedule that call.
 */
package com.tordano.rem.ui.dialogs.rating;

final class PromptRunnable implements Runnable {
  private static final PromptRunnable INSTANCE = new PromptRunnable();

  private PromptRunnable() {
  }

  public static Runnable getInstance() {
    return INSTANCE;
  }

  @Override
  public void run() {
    RatePrompt.showPrompt();
  }
}
