/*
 * Passes its arguments straight to ARCHIVELOG and adds no behaviour of its own.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class ARCHIVELOGREDO_LOG extends ARCHIVELOG {

    public ARCHIVELOGREDO_LOG(ArrayList arguments) {
        super(arguments);
    }
}
