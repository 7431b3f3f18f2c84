package net.fendatix.util;

/**
 * This is called on the notifying thread, which for TFilePane is the Swing event thread.
 */
public interface TObserver {

  /**
   * The commandReceived method will need to be implemented in the one that
   * implements the TObserver interface. This interface works together with
   * observable to form something resembling an observer pattern. This is not
   * entirely identical, but will serves its purpose.
   * 
   * @param cmd
   *          TObservableCommand sent from TObservable
   */
  void commandReceived(TObservableCommand cmd);
}
