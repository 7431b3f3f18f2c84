/*
 * Observer registry contract; TFilePane implements it by passing each command to every observer in
 * its list.
 */
package net.fendatix.util;

public interface TObservable {

  public abstract void addObserver(TObserver obs);

  public abstract void deleteObserver(TObserver tObserver);

  public abstract int countObservers();

  public abstract void notifyObservers(TObservableCommand cmd);

}
