package app.zenreRa;

// type of the unused private fields editor.tableSaver and devoptionslist's; nothing calls it
class saveJTable {
}
