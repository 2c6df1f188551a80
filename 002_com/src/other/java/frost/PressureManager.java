/*
 * Handles HealthPressure rows in greenDAO for a given device id. It reads by year, by month, by a
 * month date range, by day or by arbitrary extra conditions, and it writes with a same-day upsert.
 * All reads put the newest Date first. save, queryDay and update cooperate: queryDay finds the
 * stored row, save moves that row's Id onto the incoming entity, and update then rewrites it.
 * getInstance hands out one shared instance, created on first use.
 */
package frost;

import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PressureManager extends com.vallelia.ble.data.manage.presenter.base.acorn_2 implements ember.acorn_2<HealthPressure> {

    private static PressureManager instance;

    private PressureManager() {
    }

    /**
     * The DAO is fetched on each call rather than cached, so every method uses whatever the
     * inherited acorn() returns at that moment.
     */
    private HealthPressureDao getDao() {
        return acorn().getHealthPressureDao();
    }

    public synchronized static PressureManager getInstance() {
        if (instance == null) {
            instance = new PressureManager();
        }
        return instance;
    }

    @Override
    public List<HealthPressure> queryYear(long dId, int year) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        // Rows are chosen by their stored Year value, and an empty list comes back if dId has
        // none.
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), HealthPressureDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressure> queryMonthRange(long dId, int year, int month) {
        Date startDate = basilisk(year, month);
        Date endDate = acorn(year, month);
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        // ge and le make this a closed range between basilisk(year, month) and acorn(year, month).
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), HealthPressureDao.Properties.Date.ge(startDate), HealthPressureDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressure> queryWhere(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        // Removes every row of dId for that year, month and day in one statement, including any
        // extra rows for the day.
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), HealthPressureDao.Properties.Year.eq(y), HealthPressureDao.Properties.Month.eq(m),
                HealthPressureDao.Properties.Day.eq(d))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    // Inserts a new record, or updates the one already stored for the same day.
    @Override
    public void save(long dId, HealthPressure healthData) {
        if (healthData == null) {
            return;
        }
        // If the day holds two or more rows, unique() throws and nothing is written.
        HealthPressure record = queryDay(dId, healthData.getYear(), healthData.getMonth(), healthData.getDay());
        boolean won = record == null;
        if (won) {
            healthData.setDId(dId);
            getDao().insert(healthData);
        } else {
            // After this step the incoming entity carries the stored Id, for example 3, so update
            // writes over row 3 instead of adding a second row for the day.
            healthData.setId(record.getId());
            update(dId, healthData);
        }
    }

    @Override
    public List<HealthPressure> queryMonth(long dId, int year, int month) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), HealthPressureDao.Properties.Year.eq(year), HealthPressureDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void update(long dId, HealthPressure healthData) {
        // A null Id means the entity was never stored, so there is no row to change and the call
        // returns without writing.
        if (healthData != null && healthData.getId() == null) {
            return;
        }
        if (healthData != null) {
            healthData.setDId(dId);
            getDao().update(healthData);
        }
    }

    @Override
    public HealthPressure queryDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Year.eq(year), HealthPressureDao.Properties.Month.eq(month), HealthPressureDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.unique();
    }
}
