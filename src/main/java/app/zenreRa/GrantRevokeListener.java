/*
 * Opens the grant/revoke privilege window that matches the kind of object the selector has
 * selected. The kind string given at construction picks one of thirteen classes. Each class gets
 * the same argument list from selector.getarglist, built from the kind, the fixed action name, the
 * selected owner and object name, a null slot and the selector's current argument list. Nothing
 * happens for a kind that matches none of the branches.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GrantRevokeListener implements ActionListener {
    private select selector;
    /**
     * Compared by exact, case-sensitive string equality, so it must be spelled as in the branches
     * below, including the spaces in "OBJECT TABLE" and "MATERIALIZED VIEW".
     */
    private String ziel;

    GrantRevokeListener(select selectorA, String zielA) {
        selector = selectorA;
        ziel = zielA;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // None of the created objects is stored, so any effect comes from their constructors.
        // Owner and object name are read from the selector at click time.
        if (ziel.equals("TABLE")) {
            new GRANT_REVOKE_USER_PRIVILEGETABLE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("SEQUENCE")) {
            new GRANT_REVOKE_USER_PRIVILEGESEQUENCE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("DIRECTORY")) {
            new GRANT_REVOKE_USER_PRIVILEGEDIRECTORY(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("LIBRARY")) {
            new GRANT_REVOKE_USER_PRIVILEGELIBRARY(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("PROCEDURE")) {
            new GRANT_REVOKE_USER_PRIVILEGEPROCEDURE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("FUNCTION")) {
            new GRANT_REVOKE_USER_PRIVILEGEFUNCTION(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("PACKAGE")) {
            new GRANT_REVOKE_USER_PRIVILEGEPACKAGE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("OPERATOR")) {
            new GRANT_REVOKE_USER_PRIVILEGEOPERATOR(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("INDEXTYPE")) {
            new GRANT_REVOKE_USER_PRIVILEGEINDEXTYPE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("OBJECT TABLE")) {
            new GRANT_REVOKE_USER_PRIVILEGEOBJECT_TABLE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("TYPE")) {
            new GRANT_REVOKE_USER_PRIVILEGETYPE(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("VIEW")) {
            new GRANT_REVOKE_USER_PRIVILEGEVIEW(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("MATERIALIZED VIEW")) {
            new GRANT_REVOKE_USER_PRIVILEGEMATERIALIZED_VIEW(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        }
    }
}
