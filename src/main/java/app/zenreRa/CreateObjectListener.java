/*
 * Opens the create-index window that matches the object type given at construction, passing the
 * parent's owner and object name with the action CREATE INDEX. TABLE, CLUSTER and MATERIALIZED
 * VIEW each pick a different window class, and any other type string makes a click do nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateObjectListener implements ActionListener {
    private String objectType;
    private select parent;

    CreateObjectListener(select parent, String objectType) {
        this.parent = parent;
        this.objectType = objectType;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (objectType.equals("TABLE")) {
            new CreateIndexVariantThree(parent.getarglist("TABLE", "CREATE INDEX", parent.owner, parent.objectName, null, null));
        } else if (objectType.equals("CLUSTER")) {
            new CreateIndexVariantOne(parent.getarglist("CLUSTER", "CREATE INDEX", parent.owner, parent.objectName, null, null));
        } else if (objectType.equals("MATERIALIZED VIEW")) {
            new CreateIndexVariantTwo(parent.getarglist("MATERIALIZED VIEW", "CREATE INDEX", parent.owner, parent.objectName, null, null));
        }

    }
}
