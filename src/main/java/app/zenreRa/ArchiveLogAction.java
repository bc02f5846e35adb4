package app.zenreRa;

import java.util.ArrayList;

final class ArchiveLogAction extends ARCHIVELOG {

    private ArchiveLogAction(ArrayList arguments) {
        super(arguments);
    }
}
