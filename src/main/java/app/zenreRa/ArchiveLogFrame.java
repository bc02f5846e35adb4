package app.zenreRa;

import java.util.ArrayList;

final class ArchiveLogFrame extends ARCHIVELOG {

    private ArchiveLogFrame(ArrayList al) {
        super(al);
    }

}
