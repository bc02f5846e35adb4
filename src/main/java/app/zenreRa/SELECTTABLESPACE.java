package app.zenreRa;

import java.util.Vector;

// the detail tabs of a tablespace
public class SELECTTABLESPACE extends select {
    public SELECTTABLESPACE(Vector arguments) {
        extractarguments(arguments);
        getlayout();
    }
}
