/*
 * Declares the hook that fills a NameRepeatInputActivity's injected fields.
 */
package oms.mmc.liba_name.function.repeat;

public interface NameRepeatInputActivity_GeneratedInjector {
  void injectNameRepeatInputActivity(NameRepeatInputActivity nameRepeatInputActivity);
}
