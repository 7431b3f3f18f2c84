package net.fendatix.util;

/**
 * All observable commands will need to implement this interface as it gives the
 * three essential methods especially for getting the source (or source id) of
 * the command.
 */
public interface TObservableCommand {

  /**
   * Gets the source of this command.
   * 
   * @return source of this command
   */
  TObservable getSource();

  /**
   * Gets the id of this command.
   * 
   * @return id of this command
   */
  int getId();

  /**
   * This retrieves the command, which is normally indicative of this command.
   * For example, when you scroll down the wheel... string will be "down".
   * 
   * @return string command
   */
  String getCommand();

}
