/*
 * Passes its arguments straight to ARCHIVELOG and adds no behaviour of its own.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class ARCHIVELOGARCHIVE_LOG extends ARCHIVELOG {

    public ARCHIVELOGARCHIVE_LOG(ArrayList al) {
        super(al);
    }

}
