/*
 * Run with the connected TelemetryServiceClient and a TaskSource, it hands the request to the
 * service stub and then completes the task with null. If sendRequest throws, setResult is not
 * reached.
 */
package app.telemetry;

import remote.ResultCallback;

import service.BaseServiceClient;
import service.TelemetryRequest;

import tasks.TaskSource;

public final class TelemetryRequestCallback implements ResultCallback {
    public final TelemetryRequest request;

    public TelemetryRequestCallback(TelemetryRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(Object o, Object o2) {
        BaseServiceClient client = (TelemetryServiceClient) o;
        TaskSource taskSource = (TaskSource) o2;
        // Reading the field makes sure TelemetryClient is initialized.
        int flags = TelemetryClient.defaultFlags;
        ((TelemetryServiceStub) client.getService()).sendRequest(this.request);
        taskSource.setResult(null);
    }
}
