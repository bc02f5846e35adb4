package app.zenreRa;

// what zenreRa asks of the SELECT view it shows for the selected object
public interface selectinterface {
    void finishup();
}
