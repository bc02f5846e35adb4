-- The SQL editor's dictionary: ALL_SOURCE (open program) and DBMS_XPLAN.DISPLAY (explain plan), computed by
-- oracle.standin.EditorDictionary from the statements recorded in SYS.STANDIN_LOG and H2's own EXPLAIN.
CREATE ALIAS IF NOT EXISTS SYS.STANDIN_SOURCE FOR 'oracle.standin.EditorDictionary.source';
-- replaces the empty ALL_SOURCE table of 20-admin.sql (same columns); 50-compare.sql's CREATE TABLE IF NOT EXISTS then keeps it
DROP TABLE IF EXISTS SYS.ALL_SOURCE;
CREATE VIEW SYS.ALL_SOURCE AS SELECT * FROM SYS.STANDIN_SOURCE();
CREATE SCHEMA IF NOT EXISTS DBMS_XPLAN;
CREATE ALIAS IF NOT EXISTS DBMS_XPLAN.DISPLAY FOR 'oracle.standin.EditorDictionary.display';
