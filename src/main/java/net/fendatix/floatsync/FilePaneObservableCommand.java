/*
 * Holds a command raised by an observable: a numeric id, the object that raised it and a command
 * text. The getters return these values as they were given. The no-argument form uses id 0, no
 * source and "No command".
 */
package net.fendatix.floatsync;

import net.fendatix.util.TObservable;
import net.fendatix.util.TObservableCommand;

public class FilePaneObservableCommand implements TObservableCommand {

	int id;
	TObservable source;
	String cmd;

	public FilePaneObservableCommand() {
		this(0, null, "No command");
	}

	public FilePaneObservableCommand(int id, TObservable source, String cmd) {
		this.id = id;
		this.source = source;
		this.cmd = cmd;
	}

	@Override
	public TObservable getSource() {
		return source;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getCommand() {
		return cmd;
	}

}
