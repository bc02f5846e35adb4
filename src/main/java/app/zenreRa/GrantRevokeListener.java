package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GrantRevokeListener implements ActionListener {
    private select selector;
    private String ziel;

    GrantRevokeListener(select selectorA, String zielA) {
        selector = selectorA;
        ziel = zielA;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (ziel.equals("TABLE")) {
            new GrantRevokeTable(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("SEQUENCE")) {
            new GrantRevokeSequence(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("DIRECTORY")) {
            new GrantRevokeDirectory(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("LIBRARY")) {
            new GrantRevokeLibrary(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("PROCEDURE")) {
            new GrantRevokeProcedure(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("FUNCTION")) {
            new GrantRevokeFunction(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("PACKAGE")) {
            new GrantRevokePackage(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("OPERATOR")) {
            new GrantRevokeOperator(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("INDEXTYPE")) {
            new GrantRevokeIndextype(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("OBJECT TABLE")) {
            new GrantRevokeObjectTable(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("TYPE")) {
            new GrantRevokeType(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("VIEW")) {
            new GrantRevokeView(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        } else if (ziel.equals("MATERIALIZED VIEW")) {
            new GrantRevokeMaterializedView(selector.getarglist(ziel, "GRANT_REVOKE_USER_PRIVILEGE", selector.owner, selector.objectName, null, selector.argList));
        }
    }
}
