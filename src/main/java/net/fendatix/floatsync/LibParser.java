/*
 * Reads a key/value library XML with SAX and turns it into songs keyed by track id and a list of
 * playlists. Each closing element is judged by the text of the element closed just before it,
 * which is the key of a key/value pair. Until some element's text is "Playlists", a value after
 * "Track ID" starts a new song and a value after "Location" sets that song's URI. After that
 * point, "Name" starts a playlist and "Track ID" adds an id to it. Results build up across parses,
 * so reset must be called before reusing the parser.
 */
package net.fendatix.floatsync;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LibParser extends DefaultHandler {

	Map<Integer, Song> songs;
	List<Playlist> playlists;

	/**
	 * currentVal collects the text of the element now open; previousVal keeps the text of the last
	 * closed element, usually a key.
	 */
	String currentVal = "";
	String previousTag = "";
	String previousVal = "";

	Song currentSong;
	Playlist currentPl;

	/**
	 * Once true, this stays true for the rest of the parse; only reset clears it.
	 */
	boolean plPart = false;

	public LibParser() {
		songs = new HashMap<Integer, Song>();
		playlists = new ArrayList<Playlist>();
	}

	public void reset() {

		currentVal = "";
		previousTag = "";
		previousVal = "";

		currentSong = null;
		currentPl = null;

		plPart = false;

		playlists.clear();
		songs.clear();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		currentVal = "";
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// text of one element may arrive in several chunks
		currentVal += new String(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// The switch happens on the element whose own text is "Playlists", so everything after
		// that key is read as playlist data.
		if ( !plPart )
			plPart = currentVal.equals("Playlists");
		if ( !plPart ) {
			// For example, <key>Track ID</key><integer>42</integer> closes the key first, which
			// sets previousVal to "Track ID". Closing the integer then creates song 42.
			if ( previousVal.equals("Track ID") ) {

				currentSong = new Song();
				currentSong.id = new Integer(currentVal);
				songs.put(currentSong.id, currentSong);

			} else if ( previousVal.equals("Location") )
				currentSong.uri = URI.create(currentVal);
		} else {
			if ( previousVal.equals("Name") ) {
				currentPl = new Playlist();
				currentPl.name = currentVal;
				playlists.add(currentPl);
			} else if ( previousVal.equals("Track ID") ) {
				// Ids are added as they are; they are not checked against the songs map.
				currentPl.songs.add(new Integer(currentVal));
			}

		}
		// These are saved after handling, so the next closing element sees this element's text as
		// its key. Clearing currentVal also means a parent element sees only the text after its
		// last child.
		previousTag = qName;
		previousVal = currentVal;
		currentVal = "";
	}

	public void parse(File libFile) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// External general and parameter entities are turned off, and so is loading the DTD named
		// in the DOCTYPE. Parsing then reads only the given file.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		SAXParser sp = spf.newSAXParser();
		// This object is the handler, so results fill its own fields.
		sp.parse(libFile, this);
	}

	/**
	 * Returns the parser's own list, which reset clears in place.
	 */
	public List<Playlist> getPlaylists() {
		return playlists;
	}

	public Map<Integer, Song> getSongs() {
		return songs;
	}

}
